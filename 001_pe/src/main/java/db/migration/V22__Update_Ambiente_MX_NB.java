/*
 * Sets the epos.environment-epos-select configuration value to "mx" or "nb", depending on the
 * stored epos.reversal.host value.
 */
package db.migration;

import org.flywaydb.core.api.migration.spring.SpringJdbcMigration;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.rowset.SqlRowSet;

public class V22__Update_Ambiente_MX_NB implements SpringJdbcMigration {
    @Override
    public void migrate(JdbcTemplate jdbcTemplate) throws Exception {

        int idUpdate = 0;

        // Obteniendo el atributo de la clave epos.reversal.host
        SqlRowSet rowSet = jdbcTemplate.queryForRowSet( "SELECT VC_LLAVE, VC_VALOR FROM POS.CONFIGURACION Where VC_LLAVE = 'epos.reversal.host' " );

        // With no epos.reversal.host row, the migration changes nothing.
        if ( rowSet.next() ){
            String servidorReversal = rowSet.getString( "VC_VALOR" );
            // Only the two listed host values select "nb"; any other value selects "mx".
            if( !servidorReversal.equals( "billing-hub.example" ) && !servidorReversal.equals( "203.0.113.10" ) ){
                // The UPDATE only changes an existing epos.environment-epos-select row and never
                // inserts one, so if that key is absent, zero rows change.
                idUpdate = jdbcTemplate.update( "UPDATE POS.CONFIGURACION SET VC_VALOR = ? Where VC_LLAVE = ? " ,
                    "mx", "epos.environment-epos-select");
            }
            else{
                idUpdate = jdbcTemplate.update( "UPDATE POS.CONFIGURACION SET VC_VALOR = ? Where VC_LLAVE = ? " ,
                    "nb", "epos.environment-epos-select");
            }
        }
    }
}
