package pe.net.jalrebex.efacturacion.epos.support.security;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;

/**
 * <p> Entry point that answers AJAX requests without a session with HTTP 401 instead of a redirect
 * to the login page. </p>
 *
 * <p> Responde con HTTP 401 a las peticiones AJAX sin sesion; las demas se redirigen al login. </p>
 */
public class AjaxAwareAuthenticationEntryPoint extends LoginUrlAuthenticationEntryPoint {

  public AjaxAwareAuthenticationEntryPoint(final String loginFormUrl) {
    super(loginFormUrl);
  }

  @Override
  public void commence(final HttpServletRequest request,
                       final HttpServletResponse response,
                       final AuthenticationException authException)
      throws IOException, ServletException {
    // jQuery and most AJAX clients send this header; a redirect would hand them the login HTML.
    if ("XMLHttpRequest".equals(request.getHeader("X-Requested-With"))) {
      response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Sesion expirada");
    } else {
      super.commence(request, response, authException);
    }
  }
}
