package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's layout mapper, which in turn adds
 * the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalreria.android.app.DataBinderMapperImpl());
  }
}
