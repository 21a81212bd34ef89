// Stand-in for Google Mobile Ads' RequestConfiguration (a holder).
package m5;

import java.util.ArrayList;
import java.util.List;

public final class RequestConfiguration {
    /**
     * No getter reads these ids back, unlike the SDK's getTestDeviceIds.
     */
    private final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
