package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates (the data-binding compiler writes it in an app): it hands
 * lookups on to the app's own fi.melranex.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new fi.melranex.DataBinderMapperImpl());
    }
}
