/*
 * Holds the load listener that AdRequestLoader.load stores before handing off a request.
 */
package ads.scar.request;

import app.ads7.AdLoadListener;

public abstract class AdListenerHolder {
   public AdLoadListener callback;
}
