/*
 * Stand-in for the cloud backend (see Backend): the endpoints of tables and orders (diningarea, order, online).
 */
package backend;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
