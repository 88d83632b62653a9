package app.http;

public final class ConnectionPair {
    public final RouteAddress first;
    public final ServiceCompanion second;

    /**
     * Stores both references as given without null checks.
     */
    public ConnectionPair(RouteAddress routeAddress, ServiceCompanion servicePairCompanion) {
        this.first = routeAddress;
        this.second = servicePairCompanion;
    }
}
