/*
 * Builds the platform contract from the SDK version in PlatformInfo.
 */
package app.compat;

import app.compat.base.ContractFactory;
import app.platform.LegacyPlatformContract;
import app.platform.PlatformContract;
import app.platform.modern.ModernPlatformContract;

public class ResultContractFactory extends ContractFactory {

    @Override
    public final PlatformContract createContract() {
        // The shared static is read once, so the null check and the version comparison both use
        // the same value.
        Integer version = PlatformInfo.sdkVersion;
        // An unknown version or 34 and above uses the modern contract
        return (version == null || version.intValue() >= 34) ? new ModernPlatformContract() : new LegacyPlatformContract();
    }
}
