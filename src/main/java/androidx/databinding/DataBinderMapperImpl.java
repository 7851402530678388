/*
 * Builds the mapper that data binding consults to find a layout's binding class. The constructor
 * registers the base adapters library's mapper first and the app's mapper second on the merged
 * parent.
 */
package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the data-binding compiler normally generates it.
 * It joins the adapters library's mapper and the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
