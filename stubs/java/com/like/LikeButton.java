// Stands in for the LikeButton library's com.like.LikeButton: an image that a click toggles between
// liked and not liked, telling its OnLikeListener; a disabled button ignores clicks. Liked shows as
// android:state_checked, so the drawable (android:src, else a star) is a selector on that state.
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LikeButton extends ImageView {
    private static final int[] STATE_LIKED = {android.R.attr.state_checked};

    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) setImageResource(android.R.drawable.btn_star);
        setOnClickListener(view -> toggle());
    }

    /**
     * Plays no animation, unlike the library, which bursts circles and dots on a like.
     */
    private void toggle() {
        if (!isEnabled()) return;
        setLiked(!liked);
        if (onLikeListener == null) return;
        if (liked) onLikeListener.liked(this);
        else onLikeListener.unLiked(this);
    }

    public void setLiked(Boolean status) {
        liked = status;
        refreshDrawableState();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (liked) mergeDrawableStates(state, STATE_LIKED);
        return state;
    }
}
