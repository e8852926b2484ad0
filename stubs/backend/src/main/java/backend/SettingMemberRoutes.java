/*
 * Stand-in for the cloud backend (see Backend): the endpoints of settings, members and permissions.
 */
package backend;

final class SettingMemberRoutes {

    private SettingMemberRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
