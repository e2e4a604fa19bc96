package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper DataBindingUtil creates. It asks the app's DataBinderMapperImpl and the mappers that
 * one depends on, in that order. Those override every lookup, so the lookups below run only on
 * the instance DataBindingUtil holds.
 */
public class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    private List<DataBinderMapper> mMappers;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Mappers are asked in list order and the first non-null binding wins, so the app's mapper
        // comes before its dependencies.
        for (DataBinderMapper mapper : getMappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : getMappers()) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : getMappers()) {
            int result = mapper.getLayoutId(tag);
            // 0 means the mapper has no layout for this tag; it is also the answer when no mapper
            // knows the tag.
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * The bindings use plain variable ids and there is no BR class, so no id has a name.
     */
    public String convertBrIdToString(int id) {
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        // A fresh empty list, so a mapper with no dependencies adds nothing to the chain.
        return new ArrayList<DataBinderMapper>();
    }

    /**
     * Built on the first lookup and kept for the life of this instance; nothing here locks it.
     */
    private List<DataBinderMapper> getMappers() {
        if (mMappers == null) {
            DataBinderMapper appMapper = new com.valberio.valberio.DataBinderMapperImpl();
            mMappers = new ArrayList<DataBinderMapper>();
            mMappers.add(appMapper);
            mMappers.addAll(appMapper.collectDependencies());
        }
        return mMappers;
    }
}
