package shared.app.crm.event;

/**
 * Asks the open Flutter container to check the notification permission.
 */
public class PushPermissionEvent {
}
