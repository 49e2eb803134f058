package androidx.databinding;

import com.chennai.umagine.R;

/**
 * The app's merged mapper, which DataBindingUtil uses (the data-binding build generates it into
 * the app): the app module's mapper and, through it, the mappers it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zoho.backstage.DataBinderMapperImpl());
    }

    /**
     * The app module's mapper has no tag lookup, so it is done here: a root tag
     * "layout/<name>_0" names the layout resource, if that layout is one the module maps.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag.startsWith("layout/") && tag.endsWith("_0")) {
            try {
                int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
                if (com.zoho.backstage.DataBinderMapperImpl.layoutIds.get(layoutId) > 0) {
                    return layoutId;
                }
            } catch (ReflectiveOperationException e) {
                return super.getLayoutId(tag);
            }
        }
        return super.getLayoutId(tag);
    }
}
