/*
 * Click callback that receives the tapped view and the data object of its row.
 */
package com.valberio.valberio.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, Object data);
}
