/*
 * Tests that saving a DenormalizedEntityBinding under a hand-set BindingId also stores its new
 * service and commissions and links the customer and trip saved beforehand, then that removing a
 * commission from the loaded list deletes that commission's row.
 */
package com.braronor.report.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.braronor.report.data.entity.BindingId;
import com.braronor.report.data.entity.DenormalizedEntityBinding;
import com.braronor.report.data.entity.DenormalizedService;
import com.braronor.report.data.entity.ServiceCommission;
import com.braronor.report.data.entity.ServiceCustomer;
import com.braronor.report.data.entity.ServiceTrip;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class DenormalizedEntityBindingTest extends DataTestSupport {

	@Test
	void bindingIsSavedWithServiceAndCommissionsAndDroppedCommissionDeleted() {
		ServiceCustomer customer = new ServiceCustomer();
		ServiceTrip trip = new ServiceTrip();
		// Customer and trip are committed first, so they already have ids when the binding points
		// at them.
		write(session -> {
			session.save(customer);
			return session.save(trip);
		});
		// The key is assigned, not generated; nanoTime keeps it unique across runs on one
		// database.
		long key = System.nanoTime();
		BindingId id = new BindingId(key);
		DenormalizedEntityBinding binding = new DenormalizedEntityBinding();
		binding.setId(id);
		binding.setService(new DenormalizedService());
		binding.setCommissions(new ArrayList<>());
		for (String code : new String[] { "agent", "bank" }) {
			ServiceCommission commission = new ServiceCommission();
			commission.setCode(code);
			binding.addCommission(commission);
		}
		binding.setCustomer(customer);
		binding.setTrip(trip);
		write(session -> session.save(binding));

		// A fresh session reads the binding back from the database rather than returning the saved
		// instance.
		DenormalizedEntityBinding read = write(session -> session.get(DenormalizedEntityBinding.class, id));
		assertEquals(binding.getService().getId(), read.getService().getId());
		assertEquals(customer.getId(), read.getCustomer().getId());
		assertEquals(trip.getId(), read.getTrip().getId());
		assertEquals(2, read.getCommissions().size());
		// A native count on binding_id checks stored rows independently of the mapped list.
		String commissions = "select count(*) from commissions where binding_id = :id";
		assertEquals(2, count(commissions, key));

		// Removing from the managed list and committing must delete the row itself, not just
		// unlink it; the count by the dropped commission's own id proves the row is gone.
		ServiceCommission dropped = write(
				session -> session.get(DenormalizedEntityBinding.class, id).getCommissions().remove(0));
		assertEquals(1, count(commissions, key));
		assertEquals(0, count("select count(*) from commissions where id = :id", dropped.getId()));
	}
}
