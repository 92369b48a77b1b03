/*
 * Picks the error channel name for a failed message. When the payload is a
 * MessageHandlingException whose failed message has a voucherType header of exactly CB or RV, it
 * returns reversal-rq-error-channel. Any other voucher type gets sign-rq-error-channel, and any
 * other payload gets errorChannel.
 */
package pe.net.jalrebex.efacturacion.epos.integration.text.router;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHandlingException;
import org.springframework.messaging.MessagingException;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
public class RqErrorRouter {

    public String routeOnRqError(Message<MessagingException> message) {
        if (message.getPayload() instanceof MessageHandlingException) {
            MessageHandlingException mhe = (MessageHandlingException) message.getPayload();
            String voucherType = mhe.getFailedMessage().getHeaders().get("voucherType", String.class);
            return voucherType.matches("CB|RV") ? "reversal-rq-error-channel" : "sign-rq-error-channel";
        }
        return "errorChannel";
    }

}
