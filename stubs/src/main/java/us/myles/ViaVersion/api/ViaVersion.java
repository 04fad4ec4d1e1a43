// Stand-in for ViaVersion's API holder: the ViaVersion stand-in plugin sets the instance on load.
package us.myles.ViaVersion.api;

public class ViaVersion {

    private static ViaVersionAPI instance;

    public static ViaVersionAPI getInstance() {
        return instance;
    }

    public static void setInstance(ViaVersionAPI api) {
        instance = api;
    }
}
