// Pantallas de administracion de ePOS. Cada pagina marca su <body data-page="..."> y este archivo
// llama a los servicios JSON de /epos/admin/* que hay detras de ella.
(function () {
	var BASE = '/epos';

	function el(id) { return document.getElementById(id); }
	function val(id) { return el(id).value; }
	function intOrNull(value) { return value === '' || value === null ? null : parseInt(value, 10); }

	function message(text, ok) {
		var target = el('mensaje');
		target.textContent = text;
		target.className = ok ? 'ok' : 'error';
	}

	// Los errores llegan como {errors:{...}} (controladores de ePOS) o {message:...} (Spring Boot).
	function errorText(status, body) {
		try {
			var json = JSON.parse(body);
			if (json.errors) {
				return Object.keys(json.errors).map(function (key) { return json.errors[key]; }).join(' ');
			}
			if (json.message) {
				return json.message;
			}
		} catch (e) {
			// respuesta sin JSON
		}
		return 'Error ' + status + ' al procesar la solicitud.';
	}

	// body: null, FormData (multipart) u objeto (se envia como JSON).
	function send(method, path, body, onSuccess) {
		var request = new XMLHttpRequest();
		request.open(method, BASE + path);
		request.setRequestHeader('X-Requested-With', 'XMLHttpRequest');
		request.setRequestHeader('X-CSRF-TOKEN', document.querySelector('meta[name="_csrf"]').content);
		request.setRequestHeader('Accept', 'application/json');
		var payload = body;
		if (body !== null && !(body instanceof FormData)) {
			request.setRequestHeader('Content-Type', 'application/json');
			payload = JSON.stringify(body);
		}
		request.onload = function () {
			if (request.status === 200) {
				onSuccess(request.responseText ? JSON.parse(request.responseText) : null);
			} else if (request.status === 401) {
				window.location = BASE + '/login?se';
			} else {
				message(errorText(request.status, request.responseText), false);
			}
		};
		request.onerror = function () { message('No se pudo conectar con el sistema ePOS.', false); };
		request.send(payload);
	}

	function onSubmit(handler) {
		el('formulario').addEventListener('submit', function (event) {
			event.preventDefault();
			handler();
		});
	}

	var SAVED = 'Configuración guardada. Reinicie el sistema ePOS (panel de control) para aplicarla.';

	function verifySftp() {
		message('Verificando la conexión SFTP ...', true);
		send('GET', '/admin/verify-sftp-conn', null, function () {
			message('La conexión SFTP es correcta.', true);
		});
	}

	function formatDate(value) {
		if (value === null || value === undefined) {
			return '';
		}
		var date = new Date(value);
		function two(n) { return (n < 10 ? '0' : '') + n; }
		return two(date.getDate()) + '/' + two(date.getMonth() + 1) + '/' + date.getFullYear()
			+ ' ' + two(date.getHours()) + ':' + two(date.getMinutes());
	}

	var pages = {};

	pages['dashboard'] = function () {
		function loadProcesses() {
			send('GET', '/admin/processes', null, function (processes) {
				var body = el('tabla-procesos').tBodies[0];
				body.innerHTML = '';
				processes.forEach(function (process) {
					var row = body.insertRow();
					var active = process.state === 1;
					[process.id, process.name, process.description, active ? 'ACTIVO' : 'INACTIVO']
						.forEach(function (text) { row.insertCell().textContent = text; });
					var button = document.createElement('button');
					button.type = 'button';
					button.textContent = active ? 'Detener' : 'Iniciar';
					button.addEventListener('click', function () {
						send('POST', '/admin/process/change-state/' + process.id, null, function () {
							message('Estado de la tarea ' + process.name + ' actualizado.', true);
							loadProcesses();
						});
					});
					row.insertCell().appendChild(button);
				});
			});
		}

		send('GET', '/admin/sign-expiration', null, function (info) {
			el('fecha-expiracion').textContent = info.expiredDate;
			el('certificado-expirado').style.display = info.isExpired ? '' : 'none';
		});
		loadProcesses();

		el('btn-verificar-sftp').addEventListener('click', verifySftp);
		el('btn-autorizar').addEventListener('click', function () {
			send('POST', '/admin/auth-pos', null, function () {
				message('El punto de emisión fue autorizado.', true);
			});
		});
		el('btn-reiniciar').addEventListener('click', function () {
			send('POST', '/admin/restart', null, function () {
				message('Reiniciando el sistema ePOS ...', true);
				setTimeout(function () { window.location = BASE + '/login'; }, 5000);
			});
		});
	};

	pages['actualizar-info-base'] = function () {
		function setReversal(prefix, config) {
			config = config || {};
			el(prefix + 'Enable').checked = !!config.enable;
			el(prefix + 'LocalValidation').checked = !!config.localValidation;
			el(prefix + 'Host').value = config.host || '';
			el(prefix + 'Port').value = config.port === null || config.port === undefined ? '' : config.port;
		}
		function getReversal(prefix) {
			return {
				enable: el(prefix + 'Enable').checked,
				localValidation: el(prefix + 'LocalValidation').checked,
				host: val(prefix + 'Host'),
				port: intOrNull(val(prefix + 'Port'))
			};
		}

		send('GET', '/admin/config/basic', null, function (dto) {
			el('egestorIntegrationType').textContent = dto.egestorIntegrationType;
			el('countSolicitud').textContent = dto.countSolicitud;
			el('name').value = dto.name || '';
			el('environmentEposSelect').value = dto.environmentEposSelect || 'mx';
			el('validateIssueDate').checked = dto.validateIssueDate;
			el('refVoucherPhysical').checked = dto.refVoucherPhysical;
			el('barcodeAsImage').checked = dto.barcodeAsImage;
			el('extensionImageBarcode').value = dto.extensionImageBarcode || 'JPG';
			setReversal('reversal', dto.reversal);
			setReversal('reversalRV', dto.reversalRV);
		});

		onSubmit(function () {
			send('POST', '/admin/config/basic', {
				name: val('name'),
				environmentEposSelect: val('environmentEposSelect'),
				validateIssueDate: el('validateIssueDate').checked,
				refVoucherPhysical: el('refVoucherPhysical').checked,
				barcodeAsImage: el('barcodeAsImage').checked,
				extensionImageBarcode: val('extensionImageBarcode'),
				reversal: getReversal('reversal'),
				reversalRV: getReversal('reversalRV')
			}, function () { message(SAVED, true); });
		});
	};

	pages['actualizar-info-integracion-egestor'] = function () {
		send('GET', '/admin/config/basic-integration', null, function (dto) {
			el('egestorIntegrationType').value = dto.egestorIntegrationType || 'email';
		});
		onSubmit(function () {
			send('POST', '/admin/config/basic-integration', { egestorIntegrationType: val('egestorIntegrationType') },
				function () { message(SAVED, true); });
		});
	};

	pages['actualizar-certificado'] = function () {
		var fields = ['certificateAlias', 'certificatePassword', 'storePassword'];
		send('GET', '/admin/config/cert', null, function (dto) {
			fields.forEach(function (field) { el(field).value = dto[field] || ''; });
		});
		onSubmit(function () {
			if (el('jksFile').files.length === 0) {
				message('Seleccione el almacén de claves (.jks).', false);
				return;
			}
			var signConfig = {};
			fields.forEach(function (field) { signConfig[field] = val(field); });
			var data = new FormData();
			data.append('jksFile', el('jksFile').files[0]);
			data.append('signConfig', JSON.stringify(signConfig));
			send('POST', '/admin/config/cert', data, function () { message(SAVED, true); });
		});
	};

	pages['actualizar-sftp'] = function () {
		var fields = ['host', 'port', 'user', 'password'];
		send('GET', '/admin/config/sftp', null, function (dto) {
			fields.forEach(function (field) {
				el(field).value = dto[field] === null || dto[field] === undefined ? '' : dto[field];
			});
		});
		onSubmit(function () {
			send('POST', '/admin/config/sftp', {
				host: val('host'),
				port: intOrNull(val('port')),
				user: val('user'),
				password: val('password')
			}, function () { message(SAVED, true); });
		});
		el('btn-verificar-sftp').addEventListener('click', verifySftp);
	};

	pages['consulta-comprobante'] = function () {
		var currentPage = 1;
		var totalPages = 0;

		// Filtros de QueryRequestDto; las fechas van en ISO (inicio y fin del dia local).
		function filters() {
			var query = {
				dateType: parseInt(val('dateType'), 10),
				voucherType: val('voucherType'),
				state: val('state'),
				series: val('series'),
				number: intOrNull(val('number')),
				currentPage: currentPage,
				pageSize: parseInt(val('pageSize'), 10)
			};
			if (query.dateType !== 0) {
				if (val('startDate') === '' || val('endDate') === '') {
					return null;
				}
				query.startDate = new Date(val('startDate') + 'T00:00:00').toISOString();
				query.endDate = new Date(val('endDate') + 'T23:59:59.999').toISOString();
			}
			return query;
		}

		function search() {
			var query = filters();
			if (query === null) {
				message('Ingrese las fechas desde y hasta.', false);
				return;
			}
			send('POST', '/admin/request/q', query, function (page) {
				var body = el('tabla-resultados').tBodies[0];
				body.innerHTML = '';
				page.content.forEach(function (item) {
					var row = body.insertRow();
					var link = document.createElement('a');
					link.href = BASE + '/admin/request/' + item.id;
					link.target = '_blank';
					link.textContent = item.id;
					row.insertCell().appendChild(link);
					[item.requestName, item.voucherType, item.voucherId, item.state, formatDate(item.createdAt),
						item.sunatState, item.granted, item.read, item.rejected]
						.forEach(function (text) { row.insertCell().textContent = text === null ? '' : text; });
				});
				totalPages = page.totalPages;
				el('paginacion').textContent = 'Página ' + (totalPages === 0 ? 0 : currentPage) + ' de ' + totalPages
					+ ' (' + page.totalElements + ' registros)';
				message('', true);
			});
		}

		onSubmit(function () { currentPage = 1; search(); });
		el('btn-anterior').addEventListener('click', function () {
			if (currentPage > 1) { currentPage--; search(); }
		});
		el('btn-siguiente').addEventListener('click', function () {
			if (currentPage < totalPages) { currentPage++; search(); }
		});
		el('btn-excel').addEventListener('click', function () {
			var query = filters();
			if (query === null) {
				message('Ingrese las fechas desde y hasta.', false);
				return;
			}
			var params = Object.keys(query).filter(function (key) {
				return query[key] !== null && query[key] !== '';
			}).map(function (key) {
				return encodeURIComponent(key) + '=' + encodeURIComponent(query[key]);
			});
			window.location = BASE + '/admin/request/report?' + params.join('&');
		});
	};

	pages['configurar-print-manager'] = function () {
		var module = null;
		send('GET', '/admin/plugins/print-manager', null, function (found) {
			module = found;
			if (module) {
				el('url').value = module.url || '';
				el('activationState').checked = module.activationState === 1;
			}
		});
		onSubmit(function () {
			var now = new Date().getTime();
			if (!module) {
				module = { name: 'print-manager', createdAt: now };
			}
			module.url = val('url');
			module.activationState = el('activationState').checked ? 1 : 0;
			module.updatedAt = now;
			send('POST', '/admin/plugins/print-manager', module, function () { message(SAVED, true); });
		});
	};

	var page = pages[document.body.getAttribute('data-page')];
	if (page) {
		page();
	}
})();
