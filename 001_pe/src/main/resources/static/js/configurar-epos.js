// Asistente de configuracion inicial: GET /epos/config/validate-directory,
// POST /epos/config/validate-sign, POST /epos/config y POST /epos/admin/restart.
(function () {
	function el(id) { return document.getElementById(id); }
	function val(id) { return el(id).value; }
	function checked(id) { return el(id).checked; }
	function show(id, visible) { el(id).style.display = visible ? '' : 'none'; }
	function intOrNull(value) { return value === '' ? null : parseInt(value, 10); }

	function message(text, ok) {
		el('mensaje').textContent = text;
		el('mensaje').className = ok ? 'ok' : 'error';
	}

	function refresh() {
		show('bloque-texto', val('integrationType') === 'text');
		show('bloque-sftp', val('egestorIntegrationType') === 'sftp');
		show('bloque-extension', checked('barcodeAsImage'));
		show('bloque-reversal', checked('reversalEnable'));
		show('bloque-reversalRV', checked('reversalRVEnable'));
	}

	function signConfig() {
		return {
			certificateAlias: val('certificateAlias'),
			certificatePassword: val('certificatePassword'),
			storePassword: val('storePassword')
		};
	}

	function configuration() {
		var config = {
			ruc: val('ruc'),
			name: val('name'),
			integrationType: val('integrationType'),
			egestorIntegrationType: val('egestorIntegrationType'),
			environmentEposSelect: val('environmentEposSelect'),
			validateIssueDate: checked('validateIssueDate'),
			enablePrint: checked('enablePrint'),
			refVoucherPhysical: checked('refVoucherPhysical'),
			barcodeAsImage: checked('barcodeAsImage'),
			extensionImageBarcode: val('extensionImageBarcode'),
			sign: signConfig(),
			reversal: {
				enable: checked('reversalEnable'),
				localValidation: checked('reversalLocalValidation'),
				host: val('reversalHost'),
				port: intOrNull(val('reversalPort'))
			},
			reversalRV: {
				enable: checked('reversalRVEnable'),
				localValidation: checked('reversalRVLocalValidation'),
				host: val('reversalRVHost'),
				port: intOrNull(val('reversalRVPort'))
			}
		};
		if (config.integrationType === 'text') {
			config.text = { rootDirectory: val('rootDirectory') };
		}
		if (config.egestorIntegrationType === 'sftp') {
			config.sftp = {
				host: val('sftpHost'),
				port: intOrNull(val('sftpPort')),
				user: val('sftpUser'),
				password: val('sftpPassword')
			};
		}
		return config;
	}

	function errorText(status, body) {
		try {
			var errors = JSON.parse(body).errors;
			return Object.keys(errors).map(function (key) { return errors[key]; }).join(' ');
		} catch (e) {
			return 'Error ' + status + ' al procesar la solicitud.';
		}
	}

	function send(method, url, body, onSuccess) {
		var request = new XMLHttpRequest();
		request.open(method, url);
		request.setRequestHeader('X-Requested-With', 'XMLHttpRequest');
		request.setRequestHeader('X-CSRF-TOKEN', document.querySelector('meta[name="_csrf"]').content);
		request.onload = function () {
			if (request.status === 200) {
				onSuccess(request.responseText);
			} else if (request.status === 401 || request.status === 403) {
				window.location = '/epos/login?se';
			} else {
				message(errorText(request.status, request.responseText), false);
			}
		};
		request.onerror = function () { message('No se pudo conectar con el sistema ePOS.', false); };
		request.send(body);
	}

	function jksForm(jsonName, jsonValue) {
		var data = new FormData();
		if (el('jksFile').files.length > 0) {
			data.append('jksFile', el('jksFile').files[0]);
		}
		data.append(jsonName, JSON.stringify(jsonValue));
		return data;
	}

	function waitForRestart() {
		var request = new XMLHttpRequest();
		request.open('GET', '/epos/login');
		request.onload = function () {
			if (request.getResponseHeader('X-Login-Security-Header') === 'LOGIN_PAGE') {
				window.location = '/epos/login';
			} else {
				setTimeout(waitForRestart, 3000);
			}
		};
		request.onerror = function () { setTimeout(waitForRestart, 3000); };
		request.send();
	}

	['integrationType', 'egestorIntegrationType', 'barcodeAsImage', 'reversalEnable', 'reversalRVEnable']
		.forEach(function (id) { el(id).addEventListener('change', refresh); });
	refresh();

	el('btn-validar-directorio').addEventListener('click', function () {
		send('GET', '/epos/config/validate-directory?directory=' + encodeURIComponent(val('rootDirectory')), null,
			function () { message('El directorio es válido.', true); });
	});

	el('btn-validar-firma').addEventListener('click', function () {
		send('POST', '/epos/config/validate-sign', jksForm('signConfig', signConfig()),
			function () { message('El certificado digital es válido.', true); });
	});

	el('btn-guardar').addEventListener('click', function () {
		send('POST', '/epos/config', jksForm('configuration', configuration()), function () {
			message('Configuración guardada. Reinicie el sistema ePOS para aplicarla.', true);
			show('btn-guardar', false);
			show('btn-reiniciar', true);
		});
	});

	el('btn-reiniciar').addEventListener('click', function () {
		send('POST', '/epos/admin/restart', null, function () {
			message('Reiniciando el sistema ePOS ...', true);
			show('btn-reiniciar', false);
			setTimeout(waitForRestart, 5000);
		});
	});
})();
