/*
 * Spring configuration that builds one Hibernate Validator with messages drawn from six resource
 * bundles, then wraps it in FluentValidator ValidatorChain beans, one for each kind of request.
 * Most chains begin with a HibernateSupportedValidator adapter that runs the annotation
 * constraints through that shared validator and tags the resulting errors with the
 * RQ_CONTENIDO_INVALIDO code. Custom validators follow, in the order they are added to the list.
 * The chains whose names end in 21 mirror the plain voucher and note chains, using the 21 variant
 * of each custom validator. Every bean here is created only when the property
 * epos.fully-configured equals "true"; otherwise none of them is registered.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.baidu.unbiz.fluentvalidator.jsr303.HibernateSupportedValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.messageinterpolation.ResourceBundleMessageInterpolator;
import org.hibernate.validator.resourceloading.AggregateResourceBundleLocator;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import pe.net.jalrebex.efacturacion.epos.exception.EposErrorCodes;
import pe.net.jalrebex.efacturacion.epos.support.validation.BaseVoucherValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.BaseVoucherValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.CreditNoteValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.CreditNoteValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.DebitNoteValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.DebitNoteValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.DebitNoteWithPenaltiesValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.DebitNoteWithPenaltiesValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.DebitNoteWithoutPenaltiesValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.DebitNoteWithoutPenaltiesValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.GuiaRemisionValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.LowCostTicketValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.LowCostTicketValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.PerceptionValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.RetentionValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.VoucherDelimiterValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.VoucherDelimiterValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.VoucherHeaderValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.VoucherHeaderValidator21;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.BaseReversalValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalDelimiterValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalDetailValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalInvoiceValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalNoteValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalPercepcionValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalRPValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalRetencionValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.ReversalTicketValidator;
import pe.net.jalrebex.efacturacion.epos.support.validation.reversal.VoucherInternalIdValidator;

/**
 * Configuraciones de validadores
 */
@Configuration
public class ValidatorConfig {

	/**
	 * Builds the Bean Validation engine that every chain with a constraint-checking adapter uses,
	 * injected by the name posValidator. The ConditionalOnProperty guard matches only the exact
	 * value "true", so a missing property or any other value leaves this bean out. Because every
	 * adapter-based chain asks for posValidator by qualifier, those chains need the same property
	 * value that this bean needs.
	 */
	@Bean(name = "posValidator")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public Validator validator() {
		// Selects Hibernate Validator explicitly as the provider rather than relying on the
		// default provider lookup. It replaces the message interpolator so that constraint message
		// keys resolve against the listed bundles. AggregateResourceBundleLocator searches the
		// bundles in list order, so when two bundles define the same key, the earlier bundle's
		// text wins. Each entry is a classpath base name without the .properties suffix, resolved
		// for the current locale.
		return Validation.byProvider(HibernateValidator.class).configure()
				.messageInterpolator(new ResourceBundleMessageInterpolator(
						new AggregateResourceBundleLocator(
								Arrays.asList("properties/comprobante-validation-msg",
										"properties/comprobante-rest-validation-msg",
										"properties/comprobante-retencion-validation-msg",
										"properties/comprobante-percepcion-validation-msg",
										"properties/comunicado-baja-validation-msg",
										"properties/reversion-validation-msg"))))
				.buildValidatorFactory().getValidator();
	}

	/**
	 * Chain for vouchers: annotation constraints first, then the delimiter, header, base and
	 * low-cost-ticket checks. The Qualifier ensures this chain receives the bundle-backed
	 * posValidator and not any other javax.validation.Validator bean in the context. Each chain is
	 * a singleton bean built once, so the validator instances created here are reused by every
	 * caller of the chain.
	 */
	@Bean(name = "voucherValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain voucherValidatorChain(@Qualifier("posValidator") Validator validator) {
		// A fresh adapter is created for each chain rather than shared as a bean, so setting its
		// error code or validator here affects only this chain.
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		// Error code attached to the errors this adapter reports for constraint violations, so
		// every annotation failure surfaces under RQ_CONTENIDO_INVALIDO.
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		// Hands the adapter the posValidator instance built above. The setter name is spelled
		// exactly as the library defines it.
		hibernateSupportedValidator.setHiberanteValidator(validator);

		// The list order is the order the chain runs its validators. The constraint adapter is
		// added first, so field-level checks run before the custom rules.
		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		// Delimiter, header and base checks are shared by the voucher, debit-note and credit-note
		// chains. Only the document-specific validator that comes after them differs between those
		// chains.
		list.add(new VoucherDelimiterValidator());
		list.add(new VoucherHeaderValidator());
		list.add(new BaseVoucherValidator());
		list.add(new LowCostTicketValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Mirrors voucherValidatorChain step for step, replacing each custom validator with its 21
	 * variant. The adapter and its error code are configured the same way, so constraint errors
	 * look identical in both chains.
	 */
	@Bean(name = "voucherValidatorChain21")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain voucherValidatorChain21(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new VoucherDelimiterValidator21());
		list.add(new VoucherHeaderValidator21());
		list.add(new BaseVoucherValidator21());
		list.add(new LowCostTicketValidator21());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * JSON voucher chain: it holds only the constraint adapter, so none of the delimiter, header
	 * or base rules from voucherValidatorChain are applied here.
	 */
	@Bean(name = "voucherJsonValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain voucherJsonValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * The chains declared from here through requestConfirmStateValidatorChain are built
	 * identically: one adapter wrapping posValidator with the RQ_CONTENIDO_INVALIDO code and
	 * nothing else. They differ only in bean name, so each request type can be injected by its own
	 * qualifier. Adding a custom check to one of them changes only that request type.
	 */
	@Bean(name = "requestResponseSunatValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestResponseSunatValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Same constraint-only setup as requestResponseSunatValidatorChain, registered under its own
	 * name.
	 */
	@Bean(name = "requestConfirmResponseCBValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestConfirmResponseCBValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Constraint-only chain, built the same way as the others in this group.
	 */
	@Bean(name = "requestConsultIndividualCBValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestConsultIndividualCBValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Constraint-only chain; its only difference from its neighbours is the bean name.
	 */
	@Bean(name = "requestConsultResponseCBValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestConsultResponseCBValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}
	
	/**
	 * Constraint-only chain, built the same way as the others in this group.
	 */
	@Bean(name = "requestConfirmSunatValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestConfirmSunatValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}
	
	/**
	 * Constraint-only chain, registered under its own name like the others in this group.
	 */
	@Bean(name = "requestResponseStateValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestResponseStateValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}
	
	/**
	 * Last of the constraint-only chains. Its setup matches requestResponseSunatValidatorChain
	 * exactly.
	 */
	@Bean(name = "requestConfirmStateValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain requestConfirmStateValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Debit-note chain: the shared voucher checks come first, then the with-penalties and
	 * without-penalties validators, then DebitNoteValidator. Both penalty validators are added
	 * unconditionally, so every debit note run through this chain reaches both of them, in that
	 * order.
	 */
	@Bean(name = "debitNoteValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain debitNoteValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new VoucherDelimiterValidator());
		list.add(new VoucherHeaderValidator());
		list.add(new BaseVoucherValidator());
		// The order here is with-penalties, then without-penalties, then the general
		// DebitNoteValidator. Reordering this list changes which errors a caller sees first.
		list.add(new DebitNoteWithPenaltiesValidator());
		list.add(new DebitNoteWithoutPenaltiesValidator());
		list.add(new DebitNoteValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * The 21 counterpart of debitNoteValidatorChain, keeping the same six-step order after the
	 * adapter, with each custom validator replaced by its 21 variant.
	 */
	@Bean(name = "debitNoteValidatorChain21")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain debitNoteValidatorChain21(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new VoucherDelimiterValidator21());
		list.add(new VoucherHeaderValidator21());
		list.add(new BaseVoucherValidator21());
		list.add(new DebitNoteWithPenaltiesValidator21());
		list.add(new DebitNoteWithoutPenaltiesValidator21());
		list.add(new DebitNoteValidator21());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Credit-note chain: the adapter, the three shared voucher checks, then CreditNoteValidator.
	 * It has four custom steps, against six in the debit-note chain.
	 */
	@Bean(name = "creditNoteValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain creditNoteValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new VoucherDelimiterValidator());
		list.add(new VoucherHeaderValidator());
		list.add(new BaseVoucherValidator());
		list.add(new CreditNoteValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * The 21 counterpart of creditNoteValidatorChain, using the same order with the 21 variants.
	 */
	@Bean(name = "creditNoteValidatorChain21")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain creditNoteValidatorChain21(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new VoucherDelimiterValidator21());
		list.add(new VoucherHeaderValidator21());
		list.add(new BaseVoucherValidator21());
		list.add(new CreditNoteValidator21());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Retention chain: after the adapter there is only RetentionValidator. The voucher delimiter,
	 * header and base validators are not part of it.
	 */
	@Bean(name = "retencionValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain retencionValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new RetentionValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Perception chain, shaped like the retention chain: the constraint adapter followed by
	 * PerceptionValidator alone.
	 */
	@Bean(name = "percepcionValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain percepcionValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new PerceptionValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Chain for the guia remision request: the constraint adapter followed by
	 * GuiaRemisionValidator.
	 */
	@Bean(name = "guiaRemisionValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain guiaRemisionValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new GuiaRemisionValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Reversal chain: the adapter, then the reversal delimiter, base reversal, reversal detail and
	 * internal-id validators, in that order. It uses none of the voucher validators, so changing
	 * those does not affect reversals.
	 */
	@Bean(name = "reversalValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain reversalValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new ReversalDelimiterValidator());
		list.add(new BaseReversalValidator());
		list.add(new ReversalDetailValidator());
		list.add(new VoucherInternalIdValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * RP reversal chain: the constraint adapter followed by ReversalRPValidator only.
	 */
	@Bean(name = "reversalRPValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain reversalRPValidatorChain(@Qualifier("posValidator") Validator validator) {
		HibernateSupportedValidator<?> hibernateSupportedValidator = new HibernateSupportedValidator<Object>();
		hibernateSupportedValidator.setHibernateDefaultErrorCode(EposErrorCodes.RQ_CONTENIDO_INVALIDO.val());
		hibernateSupportedValidator.setHiberanteValidator(validator);

		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(hibernateSupportedValidator);
		list.add(new ReversalRPValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Chain with no constraint adapter and no posValidator parameter, holding only the invoice,
	 * ticket and note reversal validators. Annotation constraints are not checked by this chain
	 * alone. A caller that needs those checks must also run a chain that includes the adapter,
	 * such as reversalValidatorChain.
	 */
	@Bean(name = "reversalAdditionalValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain reversalAdditionalValidatorChain() {
		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(new ReversalInvoiceValidator());
		list.add(new ReversalTicketValidator());
		list.add(new ReversalNoteValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

	/**
	 * Like reversalAdditionalValidatorChain, this chain has no adapter: it runs only the retention
	 * and perception reversal validators, in that order. Constraint checks must come from another
	 * chain, such as reversalRPValidatorChain.
	 */
	@Bean(name = "reversalAdditionalRPValidatorChain")
	@ConditionalOnProperty(prefix = "epos", name = "fully-configured", havingValue = "true")
	public ValidatorChain reversalAdditionalRPValidatorChain() {
		ValidatorChain validatorChain = new ValidatorChain();
		List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
		list.add(new ReversalRetencionValidator());
		list.add(new ReversalPercepcionValidator());
		validatorChain.setValidators(list);
		return validatorChain;
	}

}
