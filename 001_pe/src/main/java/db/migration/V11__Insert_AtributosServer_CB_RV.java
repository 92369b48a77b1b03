package db.migration;

import org.flywaydb.core.api.migration.spring.SpringJdbcMigration;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSet;

/*
* Procedimiento para obtener el atributo de integración de epos-core con el E-Gestor de Comprobantes ( epos.egestor-integration-type )
* Si existe el atributo, se inserta la clave epos.egestor-integration-sftp-conectado con valor true cuando la integración es sftp,
* y false en cualquier otro caso.
* Luego se registran por defecto las claves de reversión RV y, si existe epos.reversal.enable, el host y PORT de reversión.
* */

public class V11__Insert_AtributosServer_CB_RV implements SpringJdbcMigration {
    /**
     * Runs only when epos.egestor-integration-type exists; without it the method writes nothing.
     * After that, three independent steps follow: the sftp flag, the RV keys and the reversal host
     * and port. Each one is decided by its own lookup.
     */
    @Override
    public void migrate(JdbcTemplate jdbcTemplate) throws Exception {

        Boolean reversalCB = false, reversalRV = false;
        int idTipoIntegracionEgestor = 0;

        // Obteniendo el atributo de la clave epos.egestor-integration-type
        SqlRowSet rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.egestor-integration-type' " );

        if ( rowSet.next() ){
            String tipoIntegracionEgestor = rowSet.getString( "VC_VALOR" );

            /**
             * La integración con eGestor, se obtiene sftp/rest
             */
            if( tipoIntegracionEgestor.equals( "sftp" ) ){
                // The comparison is exact and case-sensitive, so only "sftp" gives true, while
                // "SFTP" or "rest" give false. The flag key is inserted without first looking it
                // up.
                idTipoIntegracionEgestor = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                        "epos.egestor-integration-sftp-conectado", "true");
            }
            else{
                idTipoIntegracionEgestor = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                        "epos.egestor-integration-sftp-conectado", "false");
            }

            /**
             *  Verificando si existe la clave epos.reversalRV.enable.
             *
             *  Si no existe, se insertan las claves de REVERSAL_RV y el registro SEND_REVERSAL_RP_PROCESS en POS.PROCESO
             *  en estado desactivado ( 0 ).
             *
             * */

            rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.reversalRV.enable' " );

            // Only the presence of epos.reversalRV.enable is tested. If it exists, whatever its
            // value, none of the RV keys below and no process row are written, so existing RV
            // settings are kept.
            if ( !rowSet.next() ) {
                // Si no existe el enable para activar REVERSAL_RV, se debe de insertar el registro para la clave
                int idInsertRV = 0;

                // RV starts switched off: enable and local-validation are false, and the
                // POS.PROCESO row below gets VC_ESTADO 0.
                idInsertRV = jdbcTemplate.update("INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)",
                        "epos.reversalRV.enable", "false");

                idInsertRV = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)",
                        "epos.reversalRV.local-validation","false" );

                idInsertRV = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)",
                        "epos.reversalRV.host","192.168.4.91" );

                idInsertRV = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)",
                        "epos.reversalRV.port","80" );

                // Insertando la configuración en la tabla POS.PROCESO
                idInsertRV = jdbcTemplate.update("INSERT INTO POS.PROCESO (VC_DESCRIPCION , VC_NOMBRE , VC_ESTADO) values (? , ? , ? )",
                        "Proceso encargado de enviar las Reversiones registradas en el sistema ePOS hacia el eGestor",
                        "SEND_REVERSAL_RP_PROCESS", 0 );

                reversalRV = false;
                // idInsertRV holds the row count of the last update, the POS.PROCESO insert, so a
                // normal run prints 1.
                System.out.println(" Status RV : " + reversalRV + "| " + idInsertRV );
            }
            else{
                // Boolean.valueOf gives true only for "true" in any letter case; null or any other
                // text gives false. The value is only logged.
                reversalRV = Boolean.valueOf( rowSet.getString( "VC_VALOR" ) );
                System.out.println(" Status RV : " + reversalRV );
                System.out.println(" Clave | Valor : " + rowSet.getString( "VC_LLAVE" )+" : "+rowSet.getString( "VC_VALOR" ));

                // En caso de existir la clave, no se realiza cambios
            }

            /**
             * Ahora validar la clave epos.reversal.enable; si existe, se insertan la IP de destino y PORT
             * para el Flujo de Reversion -> epos.reversal.host/port
             * La clave epos.reversal.host toma el valor de la clave epos.sftp.host
             */

            rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.reversal.enable' " );

            // Only the existence of epos.reversal.enable matters here. A stored "false" still
            // leads to the host and port inserts below.
            if ( !rowSet.next() ) {
                // Si no existe la configuración, por tanto se establecerá por defecto false para reversión del comprobante baja ( comunicado baja )
                reversalCB = false;
                System.out.println(" Status CB : " + reversalCB );
            }
            else{
                // A continuación realizamos la búsqueda del host del eGestor de Comprobantes en la clave epos.sftp.host

                int idInsertCB = 0;
                reversalCB = Boolean.valueOf( rowSet.getString( "VC_VALOR" ) );
                System.out.println(" Status CB : " + reversalCB );
                System.out.println(" Clave | Valor  : " + rowSet.getString( "VC_LLAVE" )+" : "+rowSet.getString( "VC_VALOR" ));

                // VC_LLAVE and VC_VALOR of epos.reversal.enable were read above, before rowSet is
                // replaced by this lookup.
                rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.sftp.host' " );

                // Without epos.sftp.host neither epos.reversal.host nor epos.reversal.port is
                // written. V20 fills them in later for sftp installs.
                if( rowSet.next() ){

                    /*
                     * Obteniendo el host de la clave epos.sftp.host
                     */

                    idInsertCB = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                            "epos.reversal.host",  rowSet.getString( "VC_VALOR" ) );

                    /*
                     * por defecto el PORT, será 80
                     */

                    idInsertCB = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                        "epos.reversal.port",  "80");
                }
            }
        }
    }
}
