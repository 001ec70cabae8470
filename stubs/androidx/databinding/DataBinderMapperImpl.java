// Stand-in for androidx.databinding (UI, data-binding runtime): the application's merged mapper, which reaches the business module's mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torreren.business.DataBinderMapperImpl());
    }
}
