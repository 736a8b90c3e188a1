package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; it hands on to the app's own
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lanmedex.android.DataBinderMapperImpl());
  }
}
