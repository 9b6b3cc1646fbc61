package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name and which the data-binding
 * compiler would generate: it adds the app module's mapper, which brings in the mappers of the
 * other modules and libraries through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Only the app module's mapper is added here; the other modules' mappers are reached through
     * its collectDependencies.
     */
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.lqcd.DataBinderMapperImpl());
    }
}
