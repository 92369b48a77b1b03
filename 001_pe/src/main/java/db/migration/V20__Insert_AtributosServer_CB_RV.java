package db.migration;

import org.flywaydb.core.api.migration.spring.SpringJdbcMigration;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSet;

/*
* Procedimiento para obtener el atributo de integración de epos-core con el E-Gestor de Comprobantes ( epos.egestor-integration-type )
* Si el valor del atributo es sftp, se insertan las claves epos.reversal.host, epos.reversal.port,
* epos.process.receive-reversal-rv-response-period y epos.process.send-reversal-rv-period que aún no existan
* en la tabla CONFIGURACION.
*
* */

public class V20__Insert_AtributosServer_CB_RV implements SpringJdbcMigration {
    /**
     * Acts only when epos.egestor-integration-type is exactly "sftp"; any other value or a missing
     * key leaves the table unchanged. Every key is looked up before it is inserted, so values
     * already written by V11 or by hand are kept.
     */
    @Override
    public void migrate(JdbcTemplate jdbcTemplate) throws Exception {

        int idInsertCB = 0, idInsertRV = 0;
        String sHost = "";

        // Obteniendo el atributo de la clave epos.egestor-integration-type
        SqlRowSet rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.egestor-integration-type' " );

        if ( rowSet.next() ){
            String tipoIntegracionEgestor = rowSet.getString( "VC_VALOR" );

            /**
             * La integración con eGestor, se obtiene sftp/rest
             */
            if( tipoIntegracionEgestor.equals( "sftp" ) ){
                rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.sftp.host' " );

                if ( rowSet.next() ) {
                    // sHost is used only if epos.reversal.host is missing below. An existing
                    // reversal host is never overwritten with the sftp host.
                    sHost = rowSet.getString("VC_VALOR");
                }
                else{
                    // Without epos.sftp.host the reversal host is written as 0.0.0.0.
                    sHost = "0.0.0.0";
                }

                /**
                 * Obteniendo el host y el PORT de epos.reversal.host
                 * Si no existe, debe de insertarse
                 */

                rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.reversal.host' " );

                if( !rowSet.next() ){

                    /**
                     * Insertando un registro con la clave epos.reversal.host
                     * Variable sHost, almacena el host de la variable epos.sftp.host
                     */

                    idInsertCB = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                            "epos.reversal.host", sHost);
                }

                rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.reversal.port' " );

                // The port is checked separately from the host, so a database holding only one of
                // the two gets the other added. The default of 80 matches V11.
                if( !rowSet.next() ){

                    /**
                     * Insertando un registro con la clave epos.reversal.port
                     * Insertando el valor inicial del puerto ( PORT )
                     */

                    idInsertCB = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                            "epos.reversal.port", "80");


                }

                /*Insertando el parametro epos.process.receive-reversal-rv-response-period si no existe*/

                rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.process.receive-reversal-rv-response-period' " );

                // Both period keys default to "30", stored as text like every VC_VALOR.
                if ( !rowSet.next() ) {
                    // Si no existe la configuración, por tanto se insertará
                    idInsertRV = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                            "epos.process.receive-reversal-rv-response-period", "30");
                }

                /*Insertando el parametro epos.process.send-reversal-rv-period si no existe*/

                rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.process.send-reversal-rv-period' " );

                if ( !rowSet.next() ) {
                    // Si no existe la configuración, por tanto se insertará
                    idInsertRV = jdbcTemplate.update( "INSERT INTO POS.CONFIGURACION (VC_LLAVE, VC_VALOR) values (? , ?)" ,
                            "epos.process.send-reversal-rv-period", "30");
                }
            }
        }
    }
}
