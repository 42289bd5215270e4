// Stand-in for androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest (not served): the
// recovered MeasurementProvider only names the type; no member of it is called.
package app.measurement;

public final class WebTriggerRequest {
}
