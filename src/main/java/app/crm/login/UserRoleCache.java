/*
 * Keeps the current user's role record in a static field backed by a private SharedPreferences
 * file, and holds fixed tables of RoleFunction entries keyed by numbered suffixes.
 * saveUserRoleInfo puts the object in memory and writes it as JSON to disk. getUserRoleInfo serves
 * the memory copy and only parses the stored JSON when that copy is null. hasUserRoleInfo checks
 * either place without parsing, and clearUserRoleInfo empties both. These four and isRoleAllowed
 * are static synchronized, so they share the class lock, and every exception inside them is
 * printed and swallowed instead of being thrown.
 */
package app.crm.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cynebex.crm.R;
import com.cynebex.crm.model.RoleFunction;
import com.cynebex.crm.model.UserRoleInfo;

import lib.common.base.util.AppUtils;
import app.flutter.channels.util.JsonUtils;

public class UserRoleCache {

    /**
     * Opens the private preferences file "USER_ROLE_INFO_CACHE" through the application context
     * from AppUtils. Every read and write below goes through this one file.
     */
    public static SharedPreferences getPreferences() {
        return AppUtils.getContext().getSharedPreferences("USER_ROLE_INFO_CACHE", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call, and nothing is stored until commit or apply runs on it. A
     * clear() on this editor wipes every key in the file, not just the role entry.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * Each entry holds an integer id, a string resource, a drawable resource and a target string.
     * Some targets are empty, and one ends in a query parameter with no value. Ids rise within
     * every table but skip values, so id and index differ: here id 5 sits at index 4 and id 19 at
     * index 11.
     */
    public static final RoleFunction[] ROLE_HOME_100 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(5, R.string.sdcrm_declaration_title, R.drawable.sdcrm_home_declaration, "https://www.crm-portal.example/luban/rjxxiref88db/1"),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
            new RoleFunction(19, R.string.sdcrm_home_mb, R.drawable.sdcrm_home_mb, "https://www.crm-portal.example/bd/target/entry")
    };

    /**
     * This table has 16 entries. Compared with ROLE_HOME_100 it adds ids 8, 9, 10, 14 and 18 and
     * drops id 5. The final modifier fixes only the array reference, so any caller can still
     * replace an element, and that change is seen by every reader.
     */
    public static final RoleFunction[] ROLE_HOME_102 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(8, R.string.sdcrm_todo_list, R.drawable.sdcrm_home_todolist, "flutter://my/todolist"),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(14, R.string.sdcrm_home_accompany, R.drawable.crm_home_acc, ""),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
            new RoleFunction(18, R.string.sdcrm_home_ks, R.drawable.sdcrm_home_ks, "https://www.crm-portal.example/bd/department/department-list"),
            new RoleFunction(19, R.string.sdcrm_home_mb, R.drawable.sdcrm_home_mb, "https://www.crm-portal.example/bd/target/entry")
    };
    /**
     * This table has 12 entries, with none for ids 5, 8, 14, 18 or 19. The trailing comma after
     * the last element is legal in a Java array initializer and adds no element.
     */
    public static final RoleFunction[] ROLE_HOME_103 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
    };
    /**
     * This table has 14 entries. It matches ROLE_HOME_205 without ids 8 and 18.
     */
    public static final RoleFunction[] ROLE_HOME_201 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(14, R.string.sdcrm_home_accompany, R.drawable.crm_home_acc, ""),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
            new RoleFunction(19, R.string.sdcrm_home_mb, R.drawable.sdcrm_home_mb, "https://www.crm-portal.example/bd/target/entry")
    };
    /**
     * Same ids in the same order as ROLE_HOME_102, but it is a separate array, so editing an
     * element of one does not change the other.
     */
    public static final RoleFunction[] ROLE_HOME_205 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(8, R.string.sdcrm_todo_list, R.drawable.sdcrm_home_todolist, "flutter://my/todolist"),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(14, R.string.sdcrm_home_accompany, R.drawable.crm_home_acc, ""),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
            new RoleFunction(18, R.string.sdcrm_home_ks, R.drawable.sdcrm_home_ks, "https://www.crm-portal.example/bd/department/department-list"),
            new RoleFunction(19, R.string.sdcrm_home_mb, R.drawable.sdcrm_home_mb, "https://www.crm-portal.example/bd/target/entry")
    };
    /**
     * This table has 13 entries. It matches ROLE_HOME_201 without id 19.
     */
    public static final RoleFunction[] ROLE_HOME_208 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(14, R.string.sdcrm_home_accompany, R.drawable.crm_home_acc, ""),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
    };

    /**
     * Same ids in the same order as ROLE_HOME_103, held in a separate array.
     */
    public static final RoleFunction[] ROLE_HOME_301 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(16, R.string.sdcrm_home_qr_tool, R.drawable.sdcrm_home_qr_tool, "https://www.crm-portal.example/bd/qrcode-tool/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
    };


    /**
     * This table has 12 entries. It matches ROLE_HOME_103 except that id 19 takes the place of id
     * 16.
     */
    public static final RoleFunction[] ROLE_HOME_1 = new RoleFunction[]{
            new RoleFunction(0, R.string.sdcrm_clew_title, R.drawable.sdcrm_home_clew, "https://www.crm-portal.example/bd/clew/data-panel"),
            new RoleFunction(1, R.string.sdcrm_record_title, R.drawable.sdcrm_home_record, "https://www.crm-portal.example/bd/report/data-panel"),
            new RoleFunction(2, R.string.sdcrm_cases_title, R.drawable.sdcrm_home_case, "https://www.crm-portal.example/bd/case/data-panel"),
            new RoleFunction(3, R.string.sdcrm_service_title, R.drawable.sdcrm_home_service, "https://www.support-center.example/cs/client?channel=cf_bd_h5&workWechatToken="),
            new RoleFunction(9, R.string.sdcrm_todo_map, R.drawable.sdcrm_home_map, "https://www.crm-portal.example/bd/battle-map/org/overview"),
            new RoleFunction(10, R.string.sdcrm_todo_bd_loc, R.drawable.sdcrm_home_bd_loc, ""),
            new RoleFunction(11, R.string.sdcrm_home_materia, R.drawable.sdcrm_home_materia, ""),
            new RoleFunction(12, R.string.sdcrm_home_university, R.drawable.sdcrm_home_unversity, ""),
            new RoleFunction(13, R.string.sdcrm_home_weapon, R.drawable.sdcrm_home_weapon, "https://www.crm-portal.example/bd/arsenal/list"),
            new RoleFunction(15, R.string.sdcrm_home_marketing, R.drawable.sdcrm_home_marketing, "https://www.crm-portal.example/bd/market-poster/list"),
            new RoleFunction(17, R.string.sdcrm_home_gx, R.drawable.sdcrm_home_gx, "https://www.crm-portal.example/bd/declare/declare-list"),
            new RoleFunction(19, R.string.sdcrm_home_mb, R.drawable.sdcrm_home_mb, "https://www.crm-portal.example/bd/target/entry")
    };

    /**
     * In-memory copy of the role record. Null means it has not been loaded yet or was cleared, and
     * getUserRoleInfo then falls back to the JSON stored under "USER_ROLE_INFO".
     */
    public static UserRoleInfo userRoleInfo;

    // 内存或本地缓存中是否存在角色信息
    public static synchronized boolean hasUserRoleInfo() {
        try {
            // A loaded copy answers at once, without touching the preferences file.
            if (userRoleInfo != null) {
                return true;
            }
            // The "" default makes a missing key and a stored empty string look the same to the
            // isEmpty check below.
            String cache = getPreferences().getString("USER_ROLE_INFO", "");
            // The string is not parsed here. A true result only means something is stored, so
            // getUserRoleInfo can still return null if parsing it fails.
            if (!TextUtils.isEmpty(cache)) {
                return true;
            }
        } catch (Exception e) {
            // Any exception, such as failing to reach the context or the file, falls through to
            // false.
            e.printStackTrace();
        }
        return false;
    }

    public static synchronized void clearUserRoleInfo() {
        try {
            // Nulling the field forces the next getUserRoleInfo to go to disk, which the next line
            // leaves empty, so both places then report no record.
            userRoleInfo = null;
            // clear() removes every key in the file, and commit writes synchronously. Its boolean
            // result is ignored.
            getEditor().clear().commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void saveUserRoleInfo(UserRoleInfo data) {
        // Null input leaves both the memory and the disk copies unchanged; clearUserRoleInfo is
        // the only way to remove a record.
        if (data == null) {
            return;
        }
        try {
            // Memory is updated before serialization. If toJson throws, the new object is served
            // from memory while the disk keeps the previous JSON until a later save succeeds.
            userRoleInfo = data;
            String cache = JsonUtils.toJson(data);
            // apply queues the disk write asynchronously. Readers in this process already see the
            // new object through the field.
            getEditor().putString("USER_ROLE_INFO", cache).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized UserRoleInfo getUserRoleInfo() {
        try {
            // Disk is parsed only while the field is null. After one successful parse, later calls
            // skip the file until clearUserRoleInfo runs.
            if (userRoleInfo == null) {
                String cache = getPreferences().getString("USER_ROLE_INFO", "");
                // The parse result, null or not, becomes the cached value.
                userRoleInfo = JsonUtils.fromJson(cache, UserRoleInfo.class);
            }
        } catch (Exception e) {
            // On failure the field stays null, so null is returned and the next call tries the
            // parse again.
            e.printStackTrace();
        }
        // Can be null when nothing is stored or parsing failed, so callers must check.
        return userRoleInfo;
    }

    public static synchronized boolean isRoleAllowed(UserRoleInfo roleInfo) {
        if (roleInfo != null) {
            int roleCode = roleInfo.getRoleCode();
            // Accepts codes 1 through 10, 102, 103, 201 through 204, 208 and 301 through 303. For
            // example, 202 returns true, while 100 and 205 return false.
            return roleCode == 1 || roleCode == 2 || roleCode == 3 || roleCode == 4 || roleCode == 5 || roleCode == 6 || roleCode == 7 || roleCode == 8
                    || roleCode == 9 || roleCode == 10 || roleCode == 102 || roleCode == 103 || roleCode == 201 || roleCode == 202 || roleCode == 203
                    || roleCode == 204 || roleCode == 208 || roleCode == 301 || roleCode == 302 || roleCode == 303;
        }
        // A null role record is never allowed.
        return false;

    }
}
