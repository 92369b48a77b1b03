/*
 * Holds Spring Boot composite conditions that decide, at bean registration, which integration
 * beans exist. The decision rests on epos.fully-configured, epos.integration-type,
 * epos.egestor-integration-type, the two reversal enable flags, and whether classpath:/public
 * exists. AllNestedConditions subclasses match only when every nested member class matches,
 * AnyNestedCondition when at least one does, and NoneNestedConditions when none does. Each one
 * uses the REGISTER_BEAN phase, so it is evaluated while beans are registered rather than while
 * configuration classes are parsed.
 */
package pe.net.jalrebex.efacturacion.epos.config.condition;

import org.springframework.boot.autoconfigure.condition.AllNestedConditions;
import org.springframework.boot.autoconfigure.condition.AnyNestedCondition;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.autoconfigure.condition.ConditionalOnResource;
import org.springframework.boot.autoconfigure.condition.NoneNestedConditions;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.ConfigurationCondition;

public class EposConditions {

	/**
	 * Matches only with fully-configured=true and integration-type=text; since matchIfMissing
	 * defaults to false, an absent property fails the match.
	 */
	public static class TextIntegration extends AllNestedConditions {
		public TextIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		@ConditionalOnProperty(prefix = "epos", name = "integration-type", havingValue = "text")
		static class OnTextIntegration {
		}
	}
	
	/**
	 * Example: fully-configured=true with integration-type=rest matches, and so does text; any
	 * other integration-type, or fully-configured=false, does not.
	 */
	public static class TextOrRestFullIntegration extends AllNestedConditions {
		public TextOrRestFullIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		/**
		 * Despite its name, this member accepts rest as well as text, because it delegates to the
		 * any-match condition below.
		 */
		@Conditional(TextOrRestIntegration.class)
		static class OnTextIntegration {
		}
	}
	
	/**
	 * True when integration-type is rest or text, with no check of fully-configured; it is used on
	 * its own or nested above.
	 */
	public static class TextOrRestIntegration extends AnyNestedCondition {
		public TextOrRestIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnProperty(prefix = "epos", name = "integration-type", havingValue = "rest")
		static class OnRestIntegration {
		}
		
		@ConditionalOnProperty(prefix = "epos", name = "integration-type", havingValue = "text")
		static class OnTextIntegration {
		}
	}

	/**
	 * Needs both fully-configured=true and egestor-integration-type=sftp.
	 */
	public static class SftpIntegration extends AllNestedConditions {
		public SftpIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		@ConditionalOnProperty(prefix = "epos", name = "egestor-integration-type", havingValue = "sftp")
		static class OnSftpIntegration {
		}
	}
	
	/**
	 * Same shape as SftpIntegration, but egestor-integration-type must be email.
	 */
	public static class EmailIntegration extends AllNestedConditions {
		public EmailIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		@ConditionalOnProperty(prefix = "epos", name = "egestor-integration-type", havingValue = "email")
		static class OnEmailConfiguration {
		}
	}

	/**
	 * Needs fully-configured=true and integration-type=rest; text does not match here.
	 */
	public static class RestFullIntegration extends AllNestedConditions {
		public RestFullIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		@ConditionalOnProperty(prefix = "epos", name = "integration-type", havingValue = "rest")
		static class OnRestFullIntegration {
		}
	}
	
	/**
	 * All three must hold: fully configured, sftp egestor integration, and
	 * epos.reversal.enable=true. Turning off the flag alone is enough to drop the guarded beans.
	 */
	public static class ReversalIntegration extends AllNestedConditions {
		public ReversalIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}
		
		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		@ConditionalOnProperty(prefix = "epos", name = "egestor-integration-type", havingValue = "sftp")
		static class OnOnlineIntegration {
		}
		
		@ConditionalOnProperty(prefix = "epos.reversal", name = "enable", havingValue = "true")
		static class OnEnableReversal {
		}
	}
	
	/**
	 * Same as ReversalIntegration except that the flag read is epos.reversalRV.enable, so the two
	 * reversal features can be switched on independently.
	 */
	public static class ReversalRVIntegration extends AllNestedConditions {
		public ReversalRVIntegration() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}
		
		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}

		@ConditionalOnProperty(prefix = "epos", name = "egestor-integration-type", havingValue = "sftp")
		static class OnOnlineIntegration {
		}
		
		@ConditionalOnProperty(prefix = "epos.reversalRV", name = "enable", havingValue = "true")
		static class OnEnableReversal {
		}
	}

	/**
	 * With a single member, this matches exactly when the classpath resource /public exists.
	 */
	public static class LegacySystem extends AllNestedConditions {
		public LegacySystem() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnResource(resources = { "classpath:/public" })
		static class OnLegacySystem {
		}
	}
	
	/**
	 * Adds the sftp egestor integration and fully-configured=true to the /public resource check;
	 * all three are required.
	 */
	public static class FullyConfiguredLegacySystem extends AllNestedConditions {
		public FullyConfiguredLegacySystem() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnResource(resources = { "classpath:/public" })
		static class OnLegacySystem {
		}

		@ConditionalOnProperty(prefix = "epos", name = "egestor-integration-type", havingValue = "sftp")
		static class OnOnlineIntegration {
		}
		
		@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
		static class OnFullyConfigured {
		}
	}
	
	/**
	 * The inverse of LegacySystem: it matches only when /public is absent, so beans guarded by
	 * LegacySystem and by NewSystem are never registered together.
	 */
	public static class NewSystem extends NoneNestedConditions {
		public NewSystem() {
			super(ConfigurationCondition.ConfigurationPhase.REGISTER_BEAN);
		}

		@ConditionalOnResource(resources = { "classpath:/public" })
		static class OnLegacySystem {
		}
	}
}
