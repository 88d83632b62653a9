/*
 * Builds an AdMob AdRequest from the metadata's ad string and hands it to a subclass through
 * onRequestReady. The type fixed at construction decides how requestFactory is cast: 0 uses a
 * basic factory, and any other value a query factory whose request agent and network extras are
 * applied here directly. listenerHolder must be set to an AdListenerHolder before load is called
 * with a non-null callback, because load casts it and stores the callback there before the
 * subclass sees the request.
 */
package ads.scar.request;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import app.adrequest.basic.BasicAdRequestFactory;
import app.adrequest.query.QueryAdRequestFactory;
import app.ads7.ScarAdMetadata;
import app.ads7.AdLoadListener;

public abstract class AdRequestLoader {
   public final int type;
   public final Context context;
   public final ScarAdMetadata adConfig;
   public final Object requestFactory;
   public final com.unity3d.scar.adapter.common.BBB_2 scarConfig;
   public Object listenerHolder;
   public Object extra;

   public AdRequestLoader(Context context, ScarAdMetadata adConfig, Object requestFactory, com.unity3d.scar.adapter.common.BBB_2 scarConfig, int type) {
      this.type = type;
      this.context = context;
      this.adConfig = adConfig;
      this.requestFactory = requestFactory;
      this.scarConfig = scarConfig;
   }

   public final void load(AdLoadListener callback) {
      String adString = this.adConfig.adString;
      AdRequest request;
      switch (this.type) {
         case 0:
            request = ((BasicAdRequestFactory) this.requestFactory).buildAdRequest(adString);
            break;
         default:
            QueryAdRequestFactory factory = (QueryAdRequestFactory) this.requestFactory;
            // An empty ad string gives a request without setAdString, and a non-empty one is
            // attached. Both branches add the same query_info_type entry to the AdMobAdapter
            // extras.
            if (adString.isEmpty()) {
               AdRequest.Builder builder = (AdRequest.Builder) new AdRequest.Builder()
                  .setRequestAgent(factory.agentSource.requestAgent);
               Bundle extras = new Bundle();
               extras.putString("query_info_type", "requester_type_5");
               request = ((AdRequest.Builder) builder
                  .addNetworkExtrasBundle(AdMobAdapter.class, extras))
                  .build();
            } else {
               AdRequest.Builder builder = (AdRequest.Builder) new AdRequest.Builder()
                  .setRequestAgent(factory.agentSource.requestAgent);
               Bundle extras = new Bundle();
               extras.putString("query_info_type", "requester_type_5");
               request = ((AdRequest.Builder) ((AdRequest.Builder) builder
                  .addNetworkExtrasBundle(AdMobAdapter.class, extras))
                  .setAdString(adString))
                  .build();
            }
      }

      // A null callback leaves whatever listener the holder already had in place.
      if (callback != null) {
         ((AdListenerHolder) this.listenerHolder).callback = callback;
      }

      // Called last, so the holder already carries the callback when the subclass receives the
      // request.
      this.onRequestReady(request);
   }

   public abstract void onRequestReady(AdRequest request);
}
