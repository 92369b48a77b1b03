/*
 * Sets up Spring Security for the web app under /epos. Static asset paths bypass the filter chain.
 * The login page, API and pos-configuracion are open, and the config pages need role USER. Every
 * other request also needs eposProperties.isFullyConfigured() to be true. Form login is backed by
 * a single in-memory user built from the epos.security.user and epos.security.password properties.
 */
package pe.net.jalrebex.efacturacion.epos.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.builders.WebSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.web.header.writers.DelegatingRequestMatcherHeaderWriter;
import org.springframework.security.web.header.writers.StaticHeadersWriter;
import org.springframework.security.web.util.matcher.AntPathRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

import pe.net.jalrebex.efacturacion.epos.support.security.AjaxAwareAuthenticationEntryPoint;
import pe.net.jalrebex.efacturacion.epos.support.security.CustomAuthenticationSuccessHandler;

@Configuration
@EnableWebSecurity
public class WebSecurityConfig extends WebSecurityConfigurerAdapter {
	@Autowired
	private CustomAuthenticationSuccessHandler customAuthenticationSuccessHandler;

	/**
	 * Paths matched here skip the security filter chain entirely, so they get no authentication,
	 * CSRF checks or security headers.
	 */
	@Override
	public void configure(final WebSecurity web) throws Exception {
		//@formatter:off
		web.ignoring().antMatchers(
				"/epos/webjars/**",
				"/epos/css/**",
				"/epos/js/**",
				"/epos/images/**");
		//@formatter:on
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		//@formatter:off
		// Marks responses of the login page with a dedicated header
		final RequestMatcher loginRequestMatcher = new AntPathRequestMatcher("/epos/login");
		// The extra header is written only on responses to requests matching /epos/login; other
		// responses are left unchanged.
		DelegatingRequestMatcherHeaderWriter headerWriter = new DelegatingRequestMatcherHeaderWriter(
			        loginRequestMatcher,
			        new StaticHeadersWriter("X-Login-Security-Header", "LOGIN_PAGE"));

		http.headers().addHeaderWriter(headerWriter);
		
		// CSRF tokens are not required for API calls or for the login form POST.
		http.csrf().ignoringAntMatchers("/epos/api/**", "/epos/login");
		// With one allowed session and maxSessionsPreventsLogin(false), a second login by the same
		// user ends the older session instead of being refused; the expired session is sent to the
		// login page with the se flag.
		http.sessionManagement()
			.sessionAuthenticationErrorUrl("/epos/login?se")
			.maximumSessions(1)
			.maxSessionsPreventsLogin(false);
		// Rules are checked in order and the first match wins, so anyRequest must stay last. Until
		// the app is fully configured, a logged-in user reaches only the config pages and restart;
		// other pages go to acceso-denegado.
		http.authorizeRequests()
			.antMatchers("/epos/login", "/epos/api/**", "/epos/pos-configuracion")
				.permitAll()
			.antMatchers("/epos/config", "/epos/config/**", "/epos/admin/restart")
			 	.access("hasRole('USER')")
			.anyRequest()
			 	.access("hasRole('USER') and @eposProperties.isFullyConfigured() == true")
			.and()
			.formLogin()
				.loginPage("/epos/login")
						.successHandler(customAuthenticationSuccessHandler)
						.failureUrl("/epos/login?error")
			.and()
			.logout()
				.logoutRequestMatcher(new AntPathRequestMatcher("/epos/logout"))
				.logoutSuccessUrl("/epos/login")
			.and()
			.exceptionHandling()
				.accessDeniedPage("/epos/acceso-denegado")
				.authenticationEntryPoint(new AjaxAwareAuthenticationEntryPoint("/epos/login?se"));
		//@formatter:on
	}

	/**
	 * Runs while the context is wired, so both properties must be defined or startup fails.
	 */
	@Autowired
	public void configureGlobal(final AuthenticationManagerBuilder auth, @Value("${epos.security.user}") final String user,
			@Value("${epos.security.password}") final String password) throws Exception {
		//@formatter:off
		auth.inMemoryAuthentication()
			.withUser(user)
			.password(password)
			.roles("USER");
		//@formatter:on
	}
}
