/*
 * Defines the validators for print requests: a JSR-303 validator from Hibernate Validator, a
 * fluent-validator chain that runs it and then PrintRequestFormValidator, and a chain holding only
 * FileFormatValidator. MainController checks multipart forms with hibernateRequestValidatorChain.
 */
package pe.net.jalrebex.efacturacion.epos.printmanager.config;

import com.baidu.unbiz.fluentvalidator.ValidatorChain;
import com.baidu.unbiz.fluentvalidator.jsr303.HibernateSupportedValidator;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.hibernate.validator.HibernateValidator;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.printmanager.validation.FileFormatValidator;
import pe.net.jalrebex.efacturacion.epos.printmanager.validation.PrintRequestFormValidator;

@Component
public class ValidationConfig {

    /**
     * Names Hibernate Validator explicitly as the provider. Only the validator is exposed as a
     * bean, and the factory is neither kept nor closed.
     */
    @Bean(name = "hibernateValidator")
    public Validator validator() {
        ValidatorFactory validatorFactory = Validation.byProvider(HibernateValidator.class)
                .configure().buildValidatorFactory();
        return validatorFactory.getValidator();
    }

    @Bean(name = "hibernateRequestValidatorChain")
    public ValidatorChain hibernateRequestValidatorChain(@Qualifier("hibernateValidator") Validator validator) {
        HibernateSupportedValidator hibernateSupportedValidator = new HibernateSupportedValidator();
        // -20 is the error code put on JSR-303 constraint failures, and MainController sets the
        // same code on its own adapter.
        hibernateSupportedValidator.setHibernateDefaultErrorCode(-20);
        hibernateSupportedValidator.setHiberanteValidator(validator);

        ValidatorChain validatorChain = new ValidatorChain();
        List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
        list.add(hibernateSupportedValidator);
        // List order sets the run order, so annotation constraints are checked before the
        // form-specific rules. This matters when the chain is run fail-fast.
        list.add(new PrintRequestFormValidator());

        validatorChain.setValidators(list);

        return validatorChain;
    }

    @Bean(name = "formatValidatorChain")
    public ValidatorChain formatValidatorChain() {

        ValidatorChain validatorChain = new ValidatorChain();
        List<com.baidu.unbiz.fluentvalidator.Validator> list = new ArrayList<>();
        list.add(new FileFormatValidator());

        validatorChain.setValidators(list);

        return validatorChain;
    }
}
