/*
 * Carries the mutable state of one verification run and moves it through an Android Parcel with
 * hand-written writeToParcel and CREATOR code that must read fields in exactly the order they were
 * written. startNewSession clears per-session fields and opens a fresh session while keeping the
 * earlier flow steps, getCaptureSettings derives OTP limits from the stored configuration, and
 * getAuthenticationFlowSessionId insists that a session exists. equals, hashCode, toString and
 * both parcel methods each list all thirteen properties by hand, so a new property has to be added
 * to every one of them.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * Every property is a var with a default, so VerificationState() is a valid empty state;
 * pendingMrzInfo is the one non-null object and starts as MrzInfo.empty().
 */
internal class VerificationState(
        var selectedCountry: Country? = null,
        var selectedDocument: String? = null,
        var geoIp: GeoIp? = null,
        var authenticationFlowSession: Session? = null,
        var pendingMrzInfo: MrzInfo = MrzInfo.empty(),
        var uploadRetries: Int = 0,
        var resubmittedSession: VerificationRejectionCategory? = null,
        var isResubmissionFromDecision: Boolean? = null,
        var documentSelectionScreenState: DocumentSelectionResult? = null,
        var isFirstDetectionPhoto: Boolean = true,
        var isCountryNotSupported: Boolean = false,
        var registry: Registry? = null,
        var configuration: ConfigurationResponse? = null) : Parcelable {

    // Resets the per-session state and opens a new authentication flow session that keeps the previous steps
    fun startNewSession(startSessionData: StartSessionData) {
        // Retry count, document choice, resubmission markers, first-photo flag and pending MRZ are
        // reset, while country, geoIp, registry, configuration, country support and document
        // selection screen state are left as they were.
        uploadRetries = 0
        selectedDocument = null
        resubmittedSession = null
        isResubmissionFromDecision = null
        isFirstDetectionPhoto = true
        pendingMrzInfo = MrzInfo.empty()
        with(startSessionData) {
            // The new session gets a random UUID, takes its resubmitted session and verification
            // ids from the start data (null when those calls return null) and starts with no
            // decisions; the old session's steps are read before the assignment replaces it,
            // falling back to an empty list when no session existed.
            authenticationFlowSession = Session(
                    id = UUID.randomUUID().toString(),
                    resubmittedSession = mostRecentDecision()?.id,
                    verification = requestedVerification()?.id,
                    authenticationFlow = AuthenticationFlow(
                            flowSteps = authenticationFlowSession?.steps ?: listOf()),
                    receivedDecisions = listOf()
            )
        }
    }

    fun getCaptureSettings(): OtpConfig {
        // Copying the var into a local lets Kotlin smart-cast it to non-null, which it cannot do
        // on a mutable property.
        val configResponse = configuration
        return if (configResponse != null) {
            OtpConfig(
                    maxOtpValidationAttempts = configResponse.otp.maxValidationAttempts,
                    minOtpRequestInterval = configResponse.otp.minOTPRequestInterval,
                    maxOtpRequestAttempts = configResponse.otp.maxOTPRequestAttempts,
            )
        } else {
            // Without a configuration the caller gets OtpConfig with its own default limits.
            OtpConfig()
        }
    }

    /**
     * Throws InvalidStateException while no session is set, for example on a fresh state before
     * startNewSession has run.
     */
    fun getAuthenticationFlowSessionId(): String {
        return authenticationFlowSession?.id
                ?: throw InvalidStateException("authenticationFlowSession must be non null")
    }

    /**
     * Two states are equal only when all thirteen properties compare equal with ==, where two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerificationState) return false

        if (selectedCountry != other.selectedCountry) return false
        if (selectedDocument != other.selectedDocument) return false
        if (geoIp != other.geoIp) return false
        if (authenticationFlowSession != other.authenticationFlowSession) return false
        if (pendingMrzInfo != other.pendingMrzInfo) return false
        if (uploadRetries != other.uploadRetries) return false
        if (resubmittedSession != other.resubmittedSession) return false
        if (isResubmissionFromDecision != other.isResubmissionFromDecision) return false
        if (documentSelectionScreenState != other.documentSelectionScreenState) return false
        if (isFirstDetectionPhoto != other.isFirstDetectionPhoto) return false
        if (isCountryNotSupported != other.isCountryNotSupported) return false
        if (registry != other.registry) return false
        if (configuration != other.configuration) return false

        return true
    }

    /**
     * Combines the same thirteen properties as equals with the usual 31 multiplier, using 0 for
     * null and 1 or 0 for booleans, so equal states always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = selectedCountry?.hashCode() ?: 0
        result = 31 * result + (selectedDocument?.hashCode() ?: 0)
        result = 31 * result + (geoIp?.hashCode() ?: 0)
        result = 31 * result + (authenticationFlowSession?.hashCode() ?: 0)
        result = 31 * result + pendingMrzInfo.hashCode()
        result = 31 * result + uploadRetries
        result = 31 * result + (resubmittedSession?.hashCode() ?: 0)
        result = 31 * result + (isResubmissionFromDecision?.hashCode() ?: 0)
        result = 31 * result + (documentSelectionScreenState?.hashCode() ?: 0)
        result = 31 * result + (if (isFirstDetectionPhoto) 1 else 0)
        result = 31 * result + (if (isCountryNotSupported) 1 else 0)
        result = 31 * result + (registry?.hashCode() ?: 0)
        result = 31 * result + (configuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VerificationState(selectedCountry=$selectedCountry, selectedDocument=$selectedDocument, " +
                "geoIp=$geoIp, authenticationFlowSession=$authenticationFlowSession, " +
                "pendingMrzInfo=$pendingMrzInfo, uploadRetries=$uploadRetries, " +
                "resubmittedSession=$resubmittedSession, " +
                "isResubmissionFromDecision=$isResubmissionFromDecision, " +
                "documentSelectionScreenState=$documentSelectionScreenState, " +
                "isFirstDetectionPhoto=$isFirstDetectionPhoto, " +
                "isCountryNotSupported=$isCountryNotSupported, " +
                "registry=$registry, " +
                "configuration=$configuration)"
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable objects are written as a presence int, either 1 followed by the object's own fields
     * or a lone 0; authenticationFlowSession and documentSelectionScreenState instead go through
     * writeParcelable, which also records their class so readParcelable can rebuild them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedCountry?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(selectedDocument)
        geoIp?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(authenticationFlowSession, flags)
        // pendingMrzInfo is never null, so it is written without a presence marker and read back
        // directly.
        pendingMrzInfo.writeToParcel(parcel, flags)
        parcel.writeInt(uploadRetries)
        resubmittedSession?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The nullable Boolean takes up to two ints: true writes 1 then 1, false writes 1 then 0,
        // and null writes a single 0.
        isResubmissionFromDecision?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(documentSelectionScreenState, flags)
        parcel.writeInt(if (isFirstDetectionPhoto) 1 else 0)
        parcel.writeInt(if (isCountryNotSupported) 1 else 0)
        registry?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        configuration?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * JvmField exposes CREATOR as a plain static field, which is where Android's Parcel reading
     * looks for it.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VerificationState> {
            // Kotlin evaluates these named arguments in the order they are written, so each
            // presence int is read just before its object, matching writeToParcel; in the
            // configuration argument the presence int is read inside takeIf, and a 0 yields null
            // without calling createFromParcel.
            override fun createFromParcel(source: Parcel): VerificationState {
                return VerificationState(
                        selectedCountry = if (source.readInt() != 0) Country.CREATOR.createFromParcel(source) else null,
                        selectedDocument = source.readString(),
                        geoIp = if (source.readInt() != 0) GeoIp.CREATOR.createFromParcel(source) else null,
                        authenticationFlowSession = source.readParcelable(VerificationState::class.java.classLoader),
                        pendingMrzInfo = MrzInfo.CREATOR.createFromParcel(source),
                        uploadRetries = source.readInt(),
                        resubmittedSession = if (source.readInt() != 0) VerificationRejectionCategory.CREATOR.createFromParcel(source) else null,
                        isResubmissionFromDecision = if (source.readInt() != 0) source.readInt() != 0 else null,
                        documentSelectionScreenState = source.readParcelable(VerificationState::class.java.classLoader),
                        isFirstDetectionPhoto = source.readInt() != 0,
                        isCountryNotSupported = source.readInt() != 0,
                        registry = if (source.readInt() != 0) Registry.CREATOR.createFromParcel(source) else null,
                        configuration = ConfigurationResponse.CREATOR.takeIf { source.readInt() != 0 }?.createFromParcel(source)
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<VerificationState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
