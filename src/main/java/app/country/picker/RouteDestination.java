package app.country.picker;

public final class RouteDestination extends NavigationItem {
    public static final RouteDestination INSTANCE = new RouteDestination();
}
