// Written as the data binding processor writes it into the app (package androidx.databinding; the runtime,
// androidx.databinding:databinding-runtime, loads it by this name): it names each module of this program that has a
// DataBinderMapperImpl by its package; the runtime loads each when first needed, so a module not (yet) in the build
// is simply not found.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zalrelio.zalrelio");
        addMapper("com.zalrelio.ui");
        addMapper("com.zalrelio.uicore");
        addMapper("com.zalrelio.consentbanner");
        addMapper("com.zalrelio.crm");
        addMapper("com.zalrelio.crmgames");
        addMapper("com.zalrelio.echarge");
        addMapper("com.zalrelio.kscan");
        addMapper("com.zalrelio.marketplace");
        addMapper("com.zalrelio.mpay");
        addMapper("com.zalrelio.mss");
        addMapper("com.zalrelio.profile");
        addMapper("com.zalrelio.storefinder");
        addMapper("com.zalrelio.storifyme");
    }
}
