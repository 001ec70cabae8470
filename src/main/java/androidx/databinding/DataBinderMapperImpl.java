// The application's merged mapper, as the data-binding compiler generates it into an app: it reaches the business module's mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torreren.business.DataBinderMapperImpl());
    }
}
