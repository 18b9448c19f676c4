// Stand-in for TotalPermissions' PermissionUser.
package net.ae97.totalpermissions;

import java.util.List;

public interface PermissionUser {
    Object getOption(String option);
    List<String> getGroups(String world);
}
