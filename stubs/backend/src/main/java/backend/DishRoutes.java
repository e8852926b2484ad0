/*
 * Stand-in for the cloud backend (see Backend): the endpoints of checkout: cloud pay, on-account credit.
 */
package backend;

final class DishRoutes {

    private DishRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
