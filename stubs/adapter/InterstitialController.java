// Stand-in for the ad SDK's mediation adapter types (not part of this project): fields only;
// nothing in the app creates them, its callbacks of kinds 1 to 4 only cast their owner to them.
package adapter;

import mediation.AdCallback;

public class InterstitialController {
    public AdCallback adCallback;
}
