// Stand-in for the ad SDK's mediation adapter types (not part of this project): fields only;
// nothing in the app creates them, its callbacks of kinds 1 to 4 only cast their owner to them.
package mediation;

import app.ads.model.AdLoadListener;

import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedWrapper {
    public AdCallback adCallback;
    public FullScreenContentCallback fullScreenCallback;
    public AdHolder adHolder;
    public AdLoadListener loadListener;
}
