/*
 * Stand-in for the cloud backend (see Backend): the endpoints of the settings screens: goods, tables, pay modes, credit accounts, employees.
 */
package backend;

final class SettingRoutes {

    private SettingRoutes() {
    }

    static void add(Routes routes, State state) {
    }
}
