package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's own mapper merged in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelravio.DataBinderMapperImpl());
  }
}
