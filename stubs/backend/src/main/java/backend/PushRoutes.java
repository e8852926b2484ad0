/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the push broker's address (mqtt/findServiceConfig.htm), order upload and update check.
 */
package backend;

final class PushRoutes {

    private PushRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
