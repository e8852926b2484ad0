/*
 * Stand-in for the cloud backend (see Backend): the endpoints of ordering and checkout (com.ixdenex.dish).
 */
package backend;

final class DishRoutes {

    private DishRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
