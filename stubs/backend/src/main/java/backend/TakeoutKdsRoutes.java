/*
 * Stand-in for the cloud backend (see Backend): the endpoints of takeout, Koubei, cabinet, KDS, queue and reservations.
 */
package backend;

final class TakeoutKdsRoutes {

    private TakeoutKdsRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
