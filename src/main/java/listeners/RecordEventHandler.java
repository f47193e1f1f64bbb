/*
 * Immutable holder of two untyped collaborators; it does no dispatching itself and stores both as
 * given.
 */
package listeners;

/**
 * Reports recording events: eventApi hears the events, systemServicesApi the errors.
 */
public final class RecordEventHandler {
    public final Object eventApi;
    public final Object systemServicesApi;

    public RecordEventHandler(Object eventApi, Object systemServicesApi) {
        this.eventApi = eventApi;
        this.systemServicesApi = systemServicesApi;
    }
}
