/*
 * MergedDataBinderMapper asks each added mapper in turn for a layout's binding class; this one
 * registers the app's mapper.
 */
package androidx.databinding;

/**
 * What the data-binding compiler would generate: the mapper DataBindingUtil creates, merging the
 * app's own mapper (com.ralreza.pelnovel.DataBinderMapperImpl) with the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralreza.pelnovel.DataBinderMapperImpl());
    }
}
