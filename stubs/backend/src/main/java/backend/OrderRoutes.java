/*
 * Stand-in for the cloud backend (see Backend): the endpoints of orders and tables: refund, reverse, urge, invoice, scan-to-order.
 */
package backend;

final class OrderRoutes {

    private OrderRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
