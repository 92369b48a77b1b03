/*
 * Spring MVC interceptor that logs each request's URI and query string when handling starts and
 * again when it completes. preHandle stores the start time as a request attribute, and
 * afterCompletion reads it back to log the elapsed time in seconds.
 */
package pe.net.jalrebex.efacturacion.epos.support.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

public class RequestProcessingTimeInterceptor extends HandlerInterceptorAdapter {

	private static final Logger logger = LoggerFactory.getLogger("mvc-interceptor");

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		StringBuilder message = new StringBuilder("=========================== start request url: ");
		message.append(request.getRequestURI());
		if (request.getQueryString() != null)
			message.append("?" + request.getQueryString());
		message.append(" ===========================");
		logger.info(message.toString());
		// The value is boxed as a Long, which is the type afterCompletion casts it back to.
		request.setAttribute("timestamp", System.currentTimeMillis());
		return super.preHandle(request, response, handler);
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		super.postHandle(request, response, handler, modelAndView);
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		// Spring calls afterCompletion only for interceptors whose preHandle returned true, and
		// this preHandle sets the attribute before returning the adapter's true.
		Long timestamp = (Long) request.getAttribute("timestamp");
		Long diff = System.currentTimeMillis() - timestamp;
		StringBuilder message = new StringBuilder("=========================== end request url: ");
		message.append(request.getRequestURI());
		if (request.getQueryString() != null)
			message.append("?" + request.getQueryString());
		// The elapsed milliseconds are divided by 1000.0 to get seconds as a decimal, so 1500 ms
		// is logged as "1.5 s".
		message.append(" (" + diff / 1000.0 + " s) ===========================");
		logger.info(message.toString());
		super.afterCompletion(request, response, handler, ex);
	}
}
