package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates ({@code new androidx.databinding.DataBinderMapperImpl()}).
 * An Android build generates it in the app module; here it is written by hand because binding code
 * generation is off. It merges the app's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mellenia.mirbox.DataBinderMapperImpl());
    }
}
