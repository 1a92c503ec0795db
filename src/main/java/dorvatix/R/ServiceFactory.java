/*
 * Dagger factory that pulls four dependencies from its providers on each get and builds a new
 * PlugConnectorViewModel from them, caching nothing.
 */
package dorvatix.R;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.Navigator;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;
import dorvatix.resources.AssetSource;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {

   public final Provider context;
   public final Provider settings;
   public final Provider helper;
   public final Provider service;

   /**
    * Two parameters are narrowed to Factory and HelperFactory, so the TrackerHolder always comes
    * from a HelperFactory; both still fit the plain Provider fields.
    */
   public ServiceFactory(Factory context, Provider settings, HelperFactory helper, Provider service) {
      this.context = context;
      this.settings = settings;
      this.helper = helper;
      this.service = service;
   }

   @Override
   public final Object get() {
      // The casts fix the provider order as Navigator, SchwarzEmobLiteralsProvider, TrackerHolder, AssetSource;
      // a mismatch throws ClassCastException.
      Navigator context = (Navigator) this.context.get();
      SchwarzEmobLiteralsProvider settings = (SchwarzEmobLiteralsProvider) this.settings.get();
      TrackerHolder helper = (TrackerHolder) this.helper.get();
      AssetSource assets = (AssetSource) this.service.get();
      // Each call builds a new view model, and through HelperFactory a new TrackerHolder too.
      return new PlugConnectorViewModel(context, settings, helper, assets);
   }

}
