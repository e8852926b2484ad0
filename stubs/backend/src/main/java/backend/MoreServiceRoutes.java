/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the More tab, self checkout, token/config, background services and push.
 */
package backend;

final class MoreServiceRoutes {

    private MoreServiceRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
