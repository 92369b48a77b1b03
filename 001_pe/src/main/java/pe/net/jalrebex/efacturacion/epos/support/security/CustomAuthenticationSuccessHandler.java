/*
 * Chooses where a user lands after a successful login and prepares that user's HTTP session. The
 * target URL is fixed once at startup in init, from the configuration flags. On each successful
 * authentication, the inherited handle method redirects to that URL, and only then are session
 * attributes written. The session receives a snapshot of the configuration and the build version,
 * and any stored login error is cleared.
 */
package pe.net.jalrebex.efacturacion.epos.support.security;

import com.google.common.base.Strings;

import java.io.IOException;

import javax.annotation.PostConstruct;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.WebAttributes;
import org.springframework.security.web.authentication.AbstractAuthenticationTargetUrlRequestHandler;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;
import org.springframework.stereotype.Component;

import pe.net.jalrebex.efacturacion.epos.properties.EposProperties;
import pe.net.jalrebex.efacturacion.epos.properties.SessionProperties;

/**
 * <p> Implements configurable Authentication SuccessHandler </p>.
 *
 * <p> Implementa un administrador de autenticaciones configurable </p>.
 *
 */
@Component
public class CustomAuthenticationSuccessHandler extends
    AbstractAuthenticationTargetUrlRequestHandler implements AuthenticationSuccessHandler {

  @Autowired
  private EposProperties eposProperties;

  /**
   * Runs once after injection, so the landing page reflects the configuration flags as they were
   * at startup. Legacy mode always lands on the dashboard; otherwise a system that is not fully
   * configured is sent to the configuration page.
   */
  @PostConstruct
  public void init() {
    final String defaultTargetUrl = "/epos/admin/dashboard";

    if (this.eposProperties.isLegacySystem()) {
      //      LEGACY MODE
      this.setDefaultTargetUrl(defaultTargetUrl);
    } else {
      //      AUTOCONFIG MODE
      this.setDefaultTargetUrl(
          this.eposProperties.isFullyConfigured() ? defaultTargetUrl : "/epos/config");
    }
  }

  @Override
  public void onAuthenticationSuccess(final HttpServletRequest request,
                                      final HttpServletResponse response,
                                      final Authentication authentication)
      throws IOException, ServletException {
    // The inherited handle method resolves the target URL and redirects; the session attributes
    // are written afterwards, within the same request.
    this.handle(request, response, authentication);
    this.handleAuthenticationAttributes(request);
  }


  /**
   * <p> Adds additional data to Http Session. </p> <p> Agrega información adicional a la sesion. </p>
   *
   * @param request
   */
  private void handleAuthenticationAttributes(final HttpServletRequest request) {
    // Passing false keeps this from creating a session; when no session exists, nothing is stored.
    final HttpSession session = request.getSession(false);

    if (session == null) {
      return;
    }

    this.getApplicationVersion();

    // Clears an error left in the session by an earlier failed login attempt.
    session.removeAttribute(WebAttributes.AUTHENTICATION_EXCEPTION);
    session.setAttribute("properties", SessionProperties.fromEposProperties(this.eposProperties));
    // Implementation-Version is read from the jar manifest; when it is absent, for example when
    // running from unpacked classes, the value is null and SNAPSHOT is stored instead.
    session
        .setAttribute("applicationVersion", Strings.isNullOrEmpty(this.getApplicationVersion())
            ? "SNAPSHOT"
            : this.getApplicationVersion());
  }

  /**
   * Helper method to get the application version.
   *
   * @return Software build version.
   */
  private String getApplicationVersion() {
    final Class<?> sourceClasss = this.getClass();
    final Package sourcePackage = sourceClasss == null ? null : sourceClasss.getPackage();
    return sourcePackage == null ? null : sourcePackage.getImplementationVersion();
  }

}
