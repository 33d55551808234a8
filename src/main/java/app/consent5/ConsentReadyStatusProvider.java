/*
 * Abstract source of the Usercentrics SDK ready status; subclasses supply getReadyStatus.
 */
package app.consent5;

import com.usercentrics.sdk.UsercentricsReadyStatus;

public abstract class ConsentReadyStatusProvider {
    public abstract UsercentricsReadyStatus getReadyStatus();
}
